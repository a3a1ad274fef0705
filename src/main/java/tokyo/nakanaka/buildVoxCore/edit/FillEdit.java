/*
 * Performs and records one fill. execute walks the bound box, tests each block centre against the
 * region, rolls the percent chance, and logs each position with the block it replaced. undo and
 * redo replay only those logged positions, so they never roll again and always touch the same
 * blocks.
 */
package tokyo.nakanaka.buildVoxCore.edit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;

import tokyo.nakanaka.buildVoxCore.math.Cuboid;
import tokyo.nakanaka.buildVoxCore.math.Region3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.world.Block;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * Sets a block at every block position of a region whose centre lies in it, each with a chance of
 * percent/100, and puts the earlier blocks back on undo.
 */
public class FillEdit extends AbstractUndoableEdit {
    private final World world;
    private final Region3d region;
    private final Cuboid bound;
    private final Block block;
    private final boolean physics;
    private final int percent;
    /**
     * positions and formerBlocks are parallel lists: entry i of each belongs to the same block.
     */
    private final List<int[]> positions = new ArrayList<>();
    private final List<Block> formerBlocks = new ArrayList<>();

    public FillEdit(World world, Region3d region, Cuboid bound, Block block, boolean physics, int percent){
        this.world = world;
        this.region = region;
        this.bound = bound;
        this.block = block;
        this.physics = physics;
        this.percent = percent;
    }

    /**
     * Sets the blocks, walking the bound box block by block.
     */
    public void execute(){
        Vector3d min = this.bound.min();
        Vector3d max = this.bound.max();
        // Starting at the floor of min and stopping below max visits every block whose centre can
        // lie in the box; for a box from 0.5 to 4.5, x runs from 0 to 4.
        for(int x = (int) Math.floor(min.x()); x < max.x(); x++){
            for(int y = (int) Math.floor(min.y()); y < max.y(); y++){
                for(int z = (int) Math.floor(min.z()); z < max.z(); z++){
                    if(this.region.contains(new Vector3d(x + 0.5, y + 0.5, z + 0.5))
                            && Math.random() * 100 < this.percent){
                        this.positions.add(new int[]{x, y, z});
                        // The former block must be read before setBlock overwrites it, or undo
                        // would have nothing to put back.
                        this.formerBlocks.add(this.world.getBlock(x, y, z));
                        this.world.setBlock(x, y, z, this.block, this.physics);
                    }
                }
            }
        }
    }

    /**
     * Returns how many blocks were set.
     */
    public int blockCount(){
        return this.positions.size();
    }

    @Override
    public void undo(){
        // super.undo() throws when the edit is not in an undoable state, before any block changes.
        super.undo();
        // Going backwards restores the blocks in the reverse of the order they were set.
        for(int i = this.positions.size() - 1; i >= 0; i--){
            int[] pos = this.positions.get(i);
            this.world.setBlock(pos[0], pos[1], pos[2], this.formerBlocks.get(i), this.physics);
        }
    }

    @Override
    public void redo(){
        super.redo();
        for(int[] pos : this.positions){
            this.world.setBlock(pos[0], pos[1], pos[2], this.block, this.physics);
        }
    }
}
