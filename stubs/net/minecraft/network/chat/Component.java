// Stand-in for the game's Component: literal text, or a translation key with arguments that
// getString resolves through the loaded language.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], false);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args.clone(), true);
    }

    public String getString() {
        if (!translatable) {
            return text;
        }
        String pattern = Language.getInstance().get(text);
        if (pattern == null) {
            return text;
        }
        // String.format accepts more specifiers than the game's translation formatting, which
        // handles only %s, %n$s and %%.
        return String.format(pattern, Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    @Override
    public String toString() {
        return getString();
    }
}
