package th.co.zaltefen.aisfibre.speedtest;

/**
 * Moves one property of a MyBitmap linearly from one value to another over a duration in seconds.
 */
public class Tween {

    public enum TweenType {
        ROTATION
    }

    private final MyBitmap target;
    private final TweenType type;
    /**
     * from, to and duration change only through initTween, under the same lock as update.
     */
    private float from;
    private float to;
    private float duration;
    private float elapsed;
    /**
     * Starts false, so update does nothing until reset() is first called.
     */
    private boolean running;

    /**
     * Sets the tween up without starting it, so the target keeps its value until reset().
     */
    public Tween(MyBitmap target, TweenType type, float from, float to, float duration) {
        this.target = target;
        this.type = type;
        initTween(from, to, duration);
    }

    /**
     * This does not touch running. A tween already running carries on from the start of the new
     * range, and a stopped one stays stopped until reset().
     */
    public synchronized void initTween(float from, float to, float duration) {
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.elapsed = 0;
    }

    /**
     * Starts the tween again from its first value.
     */
    public synchronized void reset() {
        elapsed = 0;
        running = true;
    }

    /**
     * Advances by the given seconds and applies the value to the target. Once the end value is
     * applied the tween stops, and further updates change nothing until reset().
     */
    public synchronized void update(float seconds) {
        if (!running)
            return;

        elapsed += seconds;
        // A duration of zero or less jumps straight to the end value on the first update. Example:
        // 0 to 180 over 2 s, update(0.5) gives progress 0.25 and value 45.
        float progress = duration > 0 ? Math.min(elapsed / duration, 1f) : 1f;
        float value = from + (to - from) * progress;
        if (type == TweenType.ROTATION)
            target.setRotaion(value);
        // Stops only after the end value has been applied, so the target always lands exactly on
        // to.
        running = progress < 1f;
    }
}
