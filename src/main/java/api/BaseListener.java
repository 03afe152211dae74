package api;

public interface BaseListener {
}
