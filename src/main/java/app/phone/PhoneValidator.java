package app.phone;

/**
 * Checks a local mobile number: nine digits starting with 70, 71, 73, 77 or 78.
 */
public final class PhoneValidator {
    private PhoneValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("7[01378][0-9]{7}");
    }
}
