package app.transfer;

/**
 * Forwards the message it receives as an SMS through the SendOtpCallback's fragment context. Both
 * variants behave the same.
 */
public final class ErrorMessageCallback extends com.bumptech.glide.d {
    public final int variant;
    public final SendOtpCallback fragment;

    @Override
    public void A(String message) {
        switch(this.variant) {
            case 0: {
                sms.SmsSender.send(this.fragment.transferFragment.getContext(), message);
                break;
            }
            default: {
                sms.SmsSender.send(this.fragment.transferFragment.getContext(), message);
            }
        }
    }

    public ErrorMessageCallback(SendOtpCallback fragment, int variant) {
        super();
        this.variant = variant;
        this.fragment = fragment;
    }
}
