/*
 * Tests containment with closed ranges on all three axes, so a point on a face or corner counts; a
 * box from (0,0,0) to (3,2,4) holds the point (3,2,4).
 */
package tokyo.nakanaka.buildVoxCore.math;

/**
 * An axis-aligned box from min to max, used as a region and as the bound box of a region.
 */
public record Cuboid(Vector3d min, Vector3d max) implements Region3d {
    @Override
    public boolean contains(Vector3d pos){
        return this.min.x() <= pos.x() && pos.x() <= this.max.x()
                && this.min.y() <= pos.y() && pos.y() <= this.max.y()
                && this.min.z() <= pos.z() && pos.z() <= this.max.z();
    }
}
