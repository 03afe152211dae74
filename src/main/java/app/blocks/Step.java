package app.blocks;

public record Step(int count, int size) {}
