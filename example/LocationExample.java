import com.valtavik.its.location.Position;
import com.valtavik.its.location.SimplePosition;

/**
 * Prints the distance and bearing between two points and the point halfway along that bearing.
 * Run against the built classes:
 * java -cp target/classes example/LocationExample.java LAT1 LON1 LAT2 LON2
 */
public class LocationExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("usage: java -cp target/classes example/LocationExample.java LAT1 LON1 LAT2 LON2");
			return;
		}
		Position from = new SimplePosition();
		from.setLatitude(Double.parseDouble(args[0]));
		from.setLongitude(Double.parseDouble(args[1]));
		Position to = new SimplePosition();
		to.setLatitude(Double.parseDouble(args[2]));
		to.setLongitude(Double.parseDouble(args[3]));

		double distance = from.calcDistance(to);
		double bearing = from.calcBearing(to);
		Position halfway = from.getDestination(bearing, distance / 2);
		System.out.printf("distance: %.1f m%n", distance);
		System.out.printf("bearing: %.3f degrees%n", bearing);
		System.out.printf("halfway: %.6f, %.6f%n", halfway.getLatitude(), halfway.getLongitude());
	}
}
