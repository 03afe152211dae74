package internal;

public interface ConnectionCallback {
}
