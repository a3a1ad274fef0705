/*
 * Selects a sphere around the command-execution block from one radius; stored positions are not
 * read. On success the inherited run builds the Selection from the region and its bound, replaces
 * the player's selection and clears their positions.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Parameters;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.command.completionCandidates.PositiveDoubleCandidates;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selectsphere",
        mixinStandardHelpOptions = true,
        description = "Select a sphere region."
)
public class SelectSphereCommand extends AbstractSelectCommand{

    /**
     * Completion only suggests positive values; the check below enforces the rule.
     */
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double radius;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // A radius of exactly 0.0 is rejected along with negative values.
        if(radius <= 0.0){
            throw new BoundRegionNotCreatedException("The radius must be larger than 0.");
        }
        return ShapeCreator.createSphere(x, y, z, radius);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the sphere.";
    }
}
