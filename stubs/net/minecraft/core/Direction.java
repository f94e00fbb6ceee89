// Stand-in for Minecraft's Direction: the six faces, with steps and a clockwise order of the four horizontal ones.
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
        if (horizontal < 0) {
            return this;
        }
        int index = (horizontal + quarterTurns) % 4;
        for (Direction d : values()) {
            if (d.horizontal == index) {
                return d;
            }
        }
        throw new IllegalStateException();
    }
}
