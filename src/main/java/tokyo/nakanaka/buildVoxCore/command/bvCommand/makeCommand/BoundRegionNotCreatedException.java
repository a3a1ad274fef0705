/*
 * Carries the user-facing reason why a shape region could not be built.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

public class BoundRegionNotCreatedException extends RuntimeException {
    public BoundRegionNotCreatedException(String message) {
        super(message);
    }
}
