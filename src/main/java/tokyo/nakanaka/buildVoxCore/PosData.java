/*
 * Keeps a fixed-length array of pos points plus the one world they share. setPos records the world
 * with each point, clear empties both but keeps the length, and clone gives an independent copy,
 * so a saved state survives later changes to the original.
 */
package tokyo.nakanaka.buildVoxCore;

import java.util.Arrays;

import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * A player's pos points: a fixed number of points, each null until set, and the world they were set
 * in.
 */
public class PosData implements Cloneable {
    private World world;
    private Vector3d[] posArray;

    public PosData(int dataSize){
        this.posArray = new Vector3d[dataSize];
    }

    public int dataSize(){
        return this.posArray.length;
    }

    public World world(){
        return this.world;
    }

    public Vector3d getPos(int index){
        return this.posArray[index];
    }

    /**
     * Sets a point and the world it is in, called by the host.
     */
    public void setPos(World world, int index, Vector3d pos){
        this.world = world;
        this.posArray[index] = pos;
    }

    /**
     * Empties every point, keeping their number.
     */
    public void clear(){
        this.world = null;
        // Keeping the array length means dataSize still reports, say, 2 after the points are
        // emptied.
        Arrays.fill(this.posArray, null);
    }

    @Override
    public PosData clone(){
        try{
            // Copying the array is what makes the copy independent; without it, setPos or clear on
            // either object would show through the other. The points are immutable records and the
            // world is shared.
            PosData posData = (PosData) super.clone();
            posData.posArray = this.posArray.clone();
            return posData;
        }catch(CloneNotSupportedException e){
            // Not reachable, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
