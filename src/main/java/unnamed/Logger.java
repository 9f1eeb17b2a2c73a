package unnamed;

/** The image saver's name for CameraLog. */
public class Logger extends CameraLog {
}
