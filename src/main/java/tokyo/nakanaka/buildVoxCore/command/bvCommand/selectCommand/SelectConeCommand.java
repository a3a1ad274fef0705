/*
 * Selects a cone from two positional numbers, a radius and a height, plus an optional axis. The
 * cone is anchored at the command-execution block, not at stored positions. The inherited run
 * passes the execution x, y and z here. It catches any BoundRegionNotCreatedException thrown below
 * and prints its message to the error stream, so a rejected command leaves the player's selection
 * and positions unchanged.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.Axis;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.command.completionCandidates.PositiveDoubleCandidates;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selectcone",
        mixinStandardHelpOptions = true,
        description = "Select a cone region."
)
public class SelectConeCommand extends AbstractSelectCommand{

    /**
     * Completion candidates only suggest values, so a zero or negative radius still parses and is
     * rejected in createBoundRegion.
     */
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double radius;

    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double height;

    /**
     * Stays Axis.Y when the option is omitted, because the field initializer is kept.
     */
    @Option(
            names = {"-a", "--axis"}
    )
    private Axis axis = Axis.Y;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Uses <= so that exactly 0.0 is rejected along with negative values.
        if(radius <= 0.0){
            throw new BoundRegionNotCreatedException("The radius must be larger than 0.");
        }
        if(height <= 0.0){
            throw new BoundRegionNotCreatedException("The height must be larger than 0.");
        }
        return ShapeCreator.createCone(x, y, z, radius, height, this.axis);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the cone.";
    }
}
