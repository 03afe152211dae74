package app.threading;

import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal<Object> {
    public final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 5:
                return new Random();
            default:
                return null;
        }
    }
}
