/*
 * Selects a torus centred on the command-execution block from a major radius, a minor radius and
 * an optional axis. Unlike the other radius checks in this package, the major radius may be zero,
 * while the minor radius must be positive. Each failure becomes an error message printed by the
 * inherited run.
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

@Command(name = "selecttorus",
        mixinStandardHelpOptions = true,
        description = "Select a torus region."
)
public class SelectTorusCommand extends AbstractSelectCommand{

    /**
     * Completion suggests positive values, but the check below also accepts 0 for this radius.
     */
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double majorRadius;

    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double minorRadius;

    @Option(
            names = {"-a", "--axis"}
    )
    private Axis axis = Axis.Y;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // The check is a strict < 0, so a major radius of 0 passes. For example, major 0 with
        // minor 2 reaches createTorus, whereas major -1 is rejected.
        if(this.majorRadius < 0){
            throw new BoundRegionNotCreatedException("The major radius must be larger than or equals to 0.");
        }
        // Uses <= 0, so a minor radius of 0 is rejected.
        if(this.minorRadius <= 0){
            throw new BoundRegionNotCreatedException("The minor radius must be larger than 0.");
        }
        return ShapeCreator.createTorus(x, y, z, this.majorRadius, this.minorRadius, this.axis);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the torus.";
    }
}
