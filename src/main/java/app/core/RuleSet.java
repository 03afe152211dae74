package app.core;

import app.blocks.Step;

public final class RuleSet {
    public final int extra;
    public final Step[] steps;

    public RuleSet(int extra, Step... steps) {
        this.extra = extra;
        this.steps = steps;
    }
}
