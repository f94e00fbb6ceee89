// Stand-in for Minecraft's PoseStack: a stack of poses, each a translation and an axis scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Maps a point p to (x, y, z) + scale * p. */
    public record Pose(double x, double y, double z, double scaleX, double scaleY, double scaleZ) {}
    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new Pose(0, 0, 0, 1, 1, 1)); }
    public void m_85836_() { poses.push(last()); }

    public void m_85837_(double x, double y, double z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x + p.scaleX * x, p.y + p.scaleY * y, p.z + p.scaleZ * z, p.scaleX, p.scaleY, p.scaleZ));
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.scaleX * x, p.scaleY * y, p.scaleZ * z));
    }

    public void m_85849_() { poses.pop(); }
    public Pose last() { return poses.peek(); }
    public int depth() { return poses.size(); }
}
