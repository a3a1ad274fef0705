/*
 * Stores a world, a region and the region's bound box as final fields set once; PlayerDataUtils
 * draws the box's edges, and FillSelection extends this class to carry a fill.
 */
package tokyo.nakanaka.buildVoxCore.selection;

import tokyo.nakanaka.buildVoxCore.math.Cuboid;
import tokyo.nakanaka.buildVoxCore.math.Region3d;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * A player's selection: a region in a world and a bound box that holds it.
 */
public class Selection {
    private final World world;
    private final Region3d region;
    private final Cuboid bound;

    public Selection(World world, Region3d region, Cuboid bound){
        this.world = world;
        this.region = region;
        this.bound = bound;
    }

    public World world(){
        return this.world;
    }

    public Region3d region(){
        return this.region;
    }

    public Cuboid bound(){
        return this.bound;
    }
}
