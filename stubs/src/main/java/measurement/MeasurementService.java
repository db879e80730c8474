package measurement;

/**
 * Stand-in for the analytics SDK's measurement service handle (analytics is not served).
 */
public class MeasurementService {
}
