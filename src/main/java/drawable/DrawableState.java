package drawable;

/**
 * Constant state of a drawable: its changing configurations and the shape it draws.
 */
public final class DrawableState {
    public final int changingConfigurations;
    public final Object shape;

    public DrawableState(int changingConfigurations, Object shape) {
        this.changingConfigurations = changingConfigurations;
        this.shape = shape;
    }
}
