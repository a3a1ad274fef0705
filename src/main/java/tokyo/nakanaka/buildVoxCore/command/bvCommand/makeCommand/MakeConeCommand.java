/*
 * Defines the makecone command, which builds a cone at the execution coordinates. It takes a
 * radius and a height as positional parameters, and its axis option defaults to Y. The pos data is
 * ignored, so the player needs no stored positions.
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

@Command(name = "makecone", mixinStandardHelpOptions = true, description = "Make a cone.")
public class MakeConeCommand extends AbstractMakeCommand {
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double radius;
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double height;
    @Option(names = {"-a", "--axis"})
    private Axis axis = Axis.Y;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Zero is rejected along with negative values, because the check is <= 0. The completion
        // candidates only suggest values and do not enforce this rule.
        if(this.radius <= 0){
            throw new BoundRegionNotCreatedException("The radius must be larger than 0.");
        }
        if(this.height <= 0){
            throw new BoundRegionNotCreatedException("The height must be larger than 0.");
        }
        // The execution coordinates, both sizes and the axis go straight to ShapeCreator.
        return ShapeCreator.createCone(x, y, z, this.radius, this.height, this.axis);
    }
}
