/*
 * Holds the settings only the host can supply in one enum instance, so every part of the core
 * reads the same block validator and block id list. Both fields stay null until initialize runs,
 * so initialize must come before any getter is used.
 */
package tokyo.nakanaka.buildVoxCore;

import java.util.List;

import tokyo.nakanaka.buildVoxCore.world.BlockValidator;

/**
 * What only the host knows, handed in once at start-up.
 */
public enum BuildVoxSystem {
    INSTANCE;

    private BlockValidator blockValidator;
    private List<String> blockIds;

    /**
     * Sets the validator of the blocks to set and the block ids offered as completion candidates.
     */
    public void initialize(BlockValidator blockValidator, List<String> blockIds){
        this.blockValidator = blockValidator;
        this.blockIds = blockIds;
    }

    public BlockValidator getBlockValidator(){
        return this.blockValidator;
    }

    public List<String> getBlockIds(){
        return this.blockIds;
    }
}
