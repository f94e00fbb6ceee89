// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);
    public final int stepX, stepY, stepZ;
    /** Index in the clockwise order SOUTH, WEST, NORTH, EAST; -1 for UP and DOWN. */
    public final int horizontal;

    Direction(int stepX, int stepY, int stepZ, int horizontal) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.horizontal = horizontal;
    }

    public Direction clockwise(int quarterTurns) {
        return horizontal < 0 ? this : new Direction[] {SOUTH, WEST, NORTH, EAST}[(horizontal + quarterTurns) % 4];
    }
}
