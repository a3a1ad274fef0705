/*
 * Selects a cylinder centred on the command-execution block from a radius, a height and an
 * optional axis, without using stored positions. Values are checked here rather than at parse
 * time. A bad value therefore yields an error message through the inherited run instead of a parse
 * failure, and the selection is left as it was.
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

@Command(name = "selectcylinder",
        mixinStandardHelpOptions = true,
        description = "Select a cylinder region."
)
public class SelectCylinderCommand extends AbstractSelectCommand{

    /**
     * Positional parameter; the completion class suggests values but does not stop 0 or negative
     * numbers from being parsed.
     */
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double radius;

    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double height;

    /**
     * Defaults to Axis.Y when -a/--axis is omitted.
     */
    @Option(
            names = {"-a", "--axis"}
    )
    private Axis axis = Axis.Y;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Both checks use <= 0.0, so a radius of 0 or a height of 0 each fail with their own
        // message. The radius is checked first, so when both are bad only the radius message is
        // printed.
        if(this.radius <= 0.0){
            throw new BoundRegionNotCreatedException("The radius must be larger than 0.");
        }
        if(this.height <= 0.0){
            throw new BoundRegionNotCreatedException("The height must be larger than 0.");
        }
        return ShapeCreator.createCylinder(x, y, z, this.radius, this.height, this.axis);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the cylinder.";
    }
}
