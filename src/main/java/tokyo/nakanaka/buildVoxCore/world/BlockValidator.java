/*
 * Lets the host decide which parsed blocks may be set; BuildVoxSystem holds the validator in use.
 */
package tokyo.nakanaka.buildVoxCore.world;

/**
 * Tells whether a block may be set, given by the host.
 */
public interface BlockValidator {
    boolean validate(Block block);
}
