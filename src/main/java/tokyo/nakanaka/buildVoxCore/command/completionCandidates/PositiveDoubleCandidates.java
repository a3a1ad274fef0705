/*
 * Offers a fixed, unmodifiable list of sample sizes as completion candidates; they are only listed
 * for completion.
 */
package tokyo.nakanaka.buildVoxCore.command.completionCandidates;

import java.util.Iterator;
import java.util.List;

/**
 * A few positive numbers for radii, heights and thicknesses.
 */
public class PositiveDoubleCandidates implements Iterable<String> {
    @Override
    public Iterator<String> iterator(){
        return List.of("1", "2", "3", "4", "5", "10").iterator();
    }
}
