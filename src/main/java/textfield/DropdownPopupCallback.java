package textfield;

/**
 * Told when a dropdown popup is dismissed; owner is the field's dropdown delegate.
 */
public final class DropdownPopupCallback {
    public final Object owner;

    public DropdownPopupCallback(Object owner) {
        this.owner = owner;
    }
}
