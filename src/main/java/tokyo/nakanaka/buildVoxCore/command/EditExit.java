package tokyo.nakanaka.buildVoxCore.command;

/**
 * The counts an edit ends with; the make commands report only the first, the blocks set.
 */
public record EditExit(int setCount, int secondCount, int thirdCount) {
}
