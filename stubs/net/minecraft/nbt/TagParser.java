// Stand-in for Minecraft's TagParser: reads SNBT, such as {Foo:1b,Bar:"x"}, into tags (no lists).
package net.minecraft.nbt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern NUMBER = Pattern.compile("([-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:e[-+]?\\d+)?)([bslfd]?)", Pattern.CASE_INSENSITIVE);
    private final String text;
    private int at;
    private TagParser(String text) { this.text = text; }

    public static CompoundTag m_129359_(String text) {
        TagParser parser = new TagParser(text);
        // Fails with IllegalArgumentException, where Minecraft's parser throws a
        // CommandSyntaxException.
        if (!(parser.value() instanceof CompoundTag tag) || parser.next('\0')) {
            throw parser.error();
        }
        return tag;
    }

    private Tag value() {
        if (next('{')) {
            CompoundTag tag = new CompoundTag();
            if (!next('}')) {
                do {
                    String key = next('"') || next('\'') ? quoted() : word();
                    if (key.isEmpty() || !next(':')) {
                        throw error();
                    }
                    tag.m_128365_(key, value());
                } while (next(','));
                expect('}');
            }
            return tag;
        }
        if (next('"') || next('\'')) {
            return new StringTag(quoted());
        }
        String word = word();
        Matcher number = NUMBER.matcher(word);
        if (word.isEmpty()) {
            throw error();
        } else if (word.equals("true") || word.equals("false")) {
            return new NumericTag((byte) (word.equals("true") ? 1 : 0));
        } else if (!number.matches()) {
            return new StringTag(word);
        }
        String digits = number.group(1);
        // A value that does not fit its type, such as 300b, throws NumberFormatException here,
        // while Minecraft's parser keeps such a word as a string tag.
        return new NumericTag(switch (number.group(2).toLowerCase()) {
            case "b" -> Byte.valueOf(digits);
            case "s" -> Short.valueOf(digits);
            case "l" -> Long.valueOf(digits);
            case "f" -> Float.valueOf(digits);
            case "d" -> Double.valueOf(digits);
            default -> digits.matches("[-+]?\\d+") ? (Number) Integer.valueOf(digits) : Double.valueOf(digits);
        });
    }

    /** Reads up to the quote that opened the text (just consumed), taking \ as an escape. */
    private String quoted() {
        char quote = text.charAt(at - 1);
        StringBuilder out = new StringBuilder();
        while (at < text.length() && text.charAt(at) != quote) {
            char c = text.charAt(at++);
            // Any character after a backslash is taken as it is, while Minecraft accepts only the
            // quote or a backslash there and fails on any other.
            out.append(c == '\\' && at < text.length() ? text.charAt(at++) : c);
        }
        expect(quote);
        return out.toString();
    }

    private String word() {
        next('\0');
        int start = at;
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "_-.+".indexOf(text.charAt(at)) >= 0)) {
            at++;
        }
        return text.substring(start, at);
    }

    /** Skips white space, then takes c if it comes next; '\0' asks whether anything is left. */
    private boolean next(char c) {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
            at++;
        }
        boolean found = at < text.length() && (c == '\0' || text.charAt(at) == c);
        at += found && c != '\0' ? 1 : 0;
        return found;
    }

    private void expect(char c) {
        if (!next(c)) {
            throw error();
        }
    }

    private IllegalArgumentException error() { return new IllegalArgumentException("Bad SNBT at " + at + ": " + text); }
}
