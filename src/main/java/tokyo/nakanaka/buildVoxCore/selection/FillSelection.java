/*
 * Binds a selection to the fill that goes with it. The builder gathers the world, region, bound
 * and block, with physics off and percent 100 unless set, and the private constructor builds both
 * the Selection and a FillEdit from the same values. The FillEdit is only created here; no block
 * is set until its execute is called.
 */
package tokyo.nakanaka.buildVoxCore.selection;

import tokyo.nakanaka.buildVoxCore.edit.FillEdit;
import tokyo.nakanaka.buildVoxCore.math.Cuboid;
import tokyo.nakanaka.buildVoxCore.math.Region3d;
import tokyo.nakanaka.buildVoxCore.world.Block;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * A selection that also knows how it was filled.
 */
public class FillSelection extends Selection {
    private final FillEdit fillEdit;

    private FillSelection(Builder builder){
        super(builder.world, builder.region, builder.bound);
        this.fillEdit = new FillEdit(builder.world, builder.region, builder.bound, builder.block,
                builder.physics, builder.percent);
    }

    public FillEdit getFillEdit(){
        return this.fillEdit;
    }

    public static class Builder {
        private final World world;
        private final Region3d region;
        private final Cuboid bound;
        private final Block block;
        private boolean physics;
        /**
         * 100 keeps every block of the region, since FillEdit's chance test compares a number
         * below 100.
         */
        private int percent = 100;

        public Builder(World world, Region3d region, Cuboid bound, Block block){
            this.world = world;
            this.region = region;
            this.bound = bound;
            this.block = block;
        }

        public Builder physics(boolean physics){
            this.physics = physics;
            return this;
        }

        public Builder percent(int percent){
            this.percent = percent;
            return this;
        }

        public FillSelection build(){
            return new FillSelection(this);
        }
    }
}
