/*
 * Pairs a region with its box; contains asks the region alone, so the box only limits where
 * callers look.
 */
package tokyo.nakanaka.buildVoxCore.math;

/**
 * A region together with a bound box that holds the whole region.
 */
public record BoundRegion3d(Region3d region, Cuboid bound) implements Region3d {
    @Override
    public boolean contains(Vector3d pos){
        return this.region.contains(pos);
    }
}
