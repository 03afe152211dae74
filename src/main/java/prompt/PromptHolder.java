package prompt;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

/**
 * A shown help-tour prompt: the options it was built from, and the prompt that a click finishes.
 */
public final class PromptHolder {
    public final PromptOptions<?> options;
    public final MaterialTapTargetPrompt presenter;

    public PromptHolder(PromptOptions<?> options, MaterialTapTargetPrompt presenter) {
        this.options = options;
        this.presenter = presenter;
    }
}
