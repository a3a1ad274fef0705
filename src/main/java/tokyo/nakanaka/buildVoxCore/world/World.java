/*
 * Lets the core read and write blocks at whole coordinates through the host; FillEdit uses
 * getBlock to save the old blocks and setBlock to place the new ones.
 */
package tokyo.nakanaka.buildVoxCore.world;

/**
 * A world of the game server, implemented by the host.
 */
public interface World {
    Block getBlock(int x, int y, int z);

    /**
     * Sets the block; physics says whether the server updates the blocks around it.
     */
    void setBlock(int x, int y, int z, Block block, boolean physics);
}
