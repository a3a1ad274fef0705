package tokyo.nakanaka.buildVoxCore.math;

/**
 * A set of points in 3d space.
 */
public interface Region3d {
    /**
     * Returns true if the point lies in this region, boundary included.
     */
    boolean contains(Vector3d pos);
}
