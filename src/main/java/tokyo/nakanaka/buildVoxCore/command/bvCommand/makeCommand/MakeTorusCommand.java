/*
 * Defines the maketorus command, which builds a torus at the execution coordinates. It takes a
 * major and a minor radius as positional parameters, and its axis option defaults to Y. The two
 * radii follow different rules, and the pos data is unused.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.Axis;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.completionCandidates.PositiveDoubleCandidates;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "maketorus", mixinStandardHelpOptions = true, description = "Make a torus.")
public class MakeTorusCommand extends AbstractMakeCommand {
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double majorRadius;
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double minorRadius;
    @Option(names = {"-a", "--axis"})
    private Axis axis = Axis.Y;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // The major radius may be exactly 0, because only negative values are refused here. For
        // example, a major radius of 0 with a minor radius of 2 is accepted.
        if(this.majorRadius < 0){
            throw new BoundRegionNotCreatedException("The major radius must be larger than or equals to 0.");
        }
        // The minor radius must be strictly positive, so 0 is refused even though a major radius
        // of 0 is allowed.
        if(this.minorRadius <= 0){
            throw new BoundRegionNotCreatedException("The minor radius must be larger than 0.");
        }
        return ShapeCreator.createTorus(x, y, z, this.majorRadius, this.minorRadius, this.axis);
    }
}
