// Stand-in for Minecraft's TagParser (stubs/): reads SNBT, such as {Foo:1b,Bar:"x",L:[1,2]}, into tags.
package net.minecraft.nbt;

public class TagParser {
    private final String text;
    private int at;

    private TagParser(String text) {
        this.text = text;
    }

    public static CompoundTag m_129359_(String text) {
        TagParser parser = new TagParser(text);
        CompoundTag tag = parser.compound();
        parser.skipSpace();
        if (parser.at != text.length()) {
            throw parser.error("trailing data");
        }
        return tag;
    }

    private CompoundTag compound() {
        expect('{');
        CompoundTag tag = new CompoundTag();
        if (!next('}')) {
            do {
                skipSpace();
                String key = peek() == '"' || peek() == '\'' ? quoted() : word();
                if (key.isEmpty()) {
                    throw error("expected a key");
                }
                expect(':');
                tag.m_128365_(key, value());
            } while (next(','));
            expect('}');
        }
        return tag;
    }

    private Tag value() {
        skipSpace();
        char c = peek();
        if (c == '{') {
            return compound();
        }
        if (c == '"' || c == '\'') {
            return new StringTag(quoted());
        }
        if (c == '[') {
            at++;
            ListTag list = new ListTag();
            if (!next(']')) {
                do {
                    list.add(value());
                } while (next(','));
                expect(']');
            }
            return list;
        }
        String word = word();
        if (word.isEmpty()) {
            throw error("expected a value");
        }
        return number(word);
    }

    private static Tag number(String word) {
        if (word.equals("true") || word.equals("false")) {
            return new NumericTag((byte) (word.equals("true") ? 1 : 0));
        }
        try {
            char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
            String digits = word.substring(0, word.length() - 1);
            switch (suffix) {
                case 'b': return new NumericTag(Byte.parseByte(digits));
                case 's': return new NumericTag(Short.parseShort(digits));
                case 'l': return new NumericTag(Long.parseLong(digits));
                case 'f': return new NumericTag(Float.parseFloat(digits));
                case 'd': return new NumericTag(Double.parseDouble(digits));
                default: return word.matches("[-+]?\\d+") ? new NumericTag(Integer.parseInt(word))
                        : new NumericTag(Double.parseDouble(word));
            }
        } catch (NumberFormatException e) {
            return new StringTag(word);
        }
    }

    private String quoted() {
        char quote = text.charAt(at++);
        StringBuilder out = new StringBuilder();
        while (at < text.length() && text.charAt(at) != quote) {
            char c = text.charAt(at++);
            out.append(c == '\\' && at < text.length() ? text.charAt(at++) : c);
        }
        expect(quote);
        return out.toString();
    }

    private String word() {
        int start = at;
        while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || "_-.+".indexOf(text.charAt(at)) >= 0)) {
            at++;
        }
        return text.substring(start, at);
    }

    private void skipSpace() {
        while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
            at++;
        }
    }

    private char peek() {
        if (at >= text.length()) {
            throw error("unexpected end");
        }
        return text.charAt(at);
    }

    private boolean next(char c) {
        skipSpace();
        if (at < text.length() && text.charAt(at) == c) {
            at++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!next(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + at + ": " + text);
    }
}
