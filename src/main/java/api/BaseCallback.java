package api;

public interface BaseCallback {
}
