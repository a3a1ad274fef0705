/*
 * Supplies picocli completion candidates for block arguments by iterating the id list handed to
 * BuildVoxSystem, so initialize must have run before completion is asked for.
 */
package tokyo.nakanaka.buildVoxCore.command.completionCandidates;

import java.util.Iterator;

import tokyo.nakanaka.buildVoxCore.BuildVoxSystem;

/**
 * The block ids that the host handed to BuildVoxSystem.
 */
public class BlockCandidates implements Iterable<String> {
    @Override
    public Iterator<String> iterator(){
        return BuildVoxSystem.INSTANCE.getBlockIds().iterator();
    }
}
