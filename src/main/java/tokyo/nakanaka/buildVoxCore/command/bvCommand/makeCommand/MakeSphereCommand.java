/*
 * Defines the makesphere command, which builds a sphere around the execution coordinates from one
 * positional radius. The pos data is never read.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Parameters;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.completionCandidates.PositiveDoubleCandidates;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "makesphere", mixinStandardHelpOptions = true, description = "Make a sphere.")
public class MakeSphereCommand extends AbstractMakeCommand {
    @Parameters(completionCandidates = PositiveDoubleCandidates.class)
    private double radius;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // A radius of 0 is rejected as well as negative values, because the check is <= 0.
        if(this.radius <= 0){
            throw new BoundRegionNotCreatedException("The radius must be larger than 0.");
        }
        return ShapeCreator.createSphere(x, y, z, this.radius);
    }
}
