package app.codec;

import com.applovin.impl.adview.t_2;
import com.google.protobuf.Internal;
import com.ibm.icu.impl.m_2;
import com.ibm.icu.impl.x_2;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.MeasureUnit;

import app.billing.StringUtils;
import encoding.EncoderContext;
import gateway.v1.ClientInfoOuterClass;
import gateway.v1.DiagnosticEventRequestOuterClass;
import gateway.v1.DynamicDeviceInfoOuterClass;
import gateway.v1.OperativeEventRequestOuterClass;
import gateway.v1.TransactionEventRequestOuterClass;

import matching.ByteMatcher;

public final class TextModeEncoder implements Encoder, x_2, ByteMatcher, Internal.EnumLiteMap, Internal.ListAdapter.Converter {

    public int mode;

    public TextModeEncoder(int mode) {
        this.mode = mode;
    }

    public TextModeEncoder() {
        this(2);
        this.mode = 2;
    }

    public TextModeEncoder(t_2 context) {
        this(6);
        this.mode = 6;
    }

    public TextModeEncoder(Object lock) {
        this(5);
        this.mode = 5;
    }


    @Override
    public final MeasureUnit c(String value1, String value2) {
        Currency currency = new Currency(value2);
        return currency;
    }

    @Override
    public final Object convert(Object object) {
        DiagnosticEventRequestOuterClass.DiagnosticEventType type;
        int number = (Integer) object;
        type = DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber(number);
        if (type != null) {
            return type;
        } else {
            return DiagnosticEventRequestOuterClass.DiagnosticEventType.UNRECOGNIZED;
        }
    }

    @Override
    public final boolean matchesFirstByte(byte[] data) {
        byte input = data[0];
        int mode = this.mode;
        boolean flag;
        switch (mode) {
            case 2:
                if (input == 1) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
            case 5:
                if (input == 7) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
            default:
                if (input == 5) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
        }
        return flag;
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int i) {
        Internal.EnumLite n;
        switch (this.mode) {
            case 12:
                n = ClientInfoOuterClass.MediationProvider.forNumber(i);
                break;
            case 15:
                n = DiagnosticEventRequestOuterClass.DiagnosticEventType.forNumber(i);
                break;
            case 16:
                n = DiagnosticEventRequestOuterClass.DiagnosticTagType.forNumber(i);
                break;
            case 17:
                n = DynamicDeviceInfoOuterClass.ConnectionType.forNumber(i);
                break;
            case 21:
                n = OperativeEventRequestOuterClass.OperativeEventErrorType.forNumber(i);
                break;
            default:
                n = TransactionEventRequestOuterClass.StoreType.forNumber(i);
                break;
        }
        return n;
    }

    @Override
    public final void encodeChar(EncoderContext context) {

        switch (this.mode) {
            default:
                StringBuilder buffer = new StringBuilder();
                String msg = context.message;
                while (context.hasMoreCharacters()) {
                    int height = context.getCurrentChar();
                    if (height >= 32 && height <= 63) {
                        char ch = (char) height;
                        buffer.append(ch);
                    } else if (height >= 64 && height <= 94) {
                        char ch = (char) (height - 64);
                        buffer.append(ch);
                    } else {
                        m_2.x((char) height);
                    }
                    context.pos++;
                    if (buffer.length() >= 4) {
                        CharSequence encodedString = decodeQuad(buffer);
                        ((StringBuilder) context.codewords).append(encodedString);
                        buffer.delete(0, 4);
                        int newMode = m_2.J(context.pos, getModeCode(), msg);
                        if (newMode != getModeCode()) {
                            context.newEncoding = 0;
                            break;
                        }
                    }
                }
                buffer.append('\u001f');
                try {
                    int bufferSize = buffer.length();
                    if (bufferSize == 0) {

                    } else {
                        boolean end = false;
                        String encodedInput;
                        if (bufferSize == 1) {
                            context.updateSymbolInfo(context.getCodewordCount());
                            int endBar = ((SymbolInfo) context.symbolInfo).dataCapacity - context.getCodewordCount();
                            int endZ = msg.length() - context.skipAtEnd - context.pos;
                            if (endZ > endBar) {
                                context.updateSymbolInfo(context.getCodewordCount() + 1);
                                endBar = ((SymbolInfo) context.symbolInfo).dataCapacity - context.getCodewordCount();
                            }
                            if (endZ > endBar || endBar > 2) {

                            } else {
                                return;
                            }
                        }
                        if (bufferSize > 4) {
                            throw new IllegalStateException("Count must not exceed 4");
                        } else {
                            int restCount = bufferSize - 1;
                            encodedInput = decodeQuad(buffer);
                            // The rest goes back to ASCII unless it still fits into the current symbol
                            end = !context.hasMoreCharacters() && restCount <= 2;
                            if (restCount <= 2) {
                                context.updateSymbolInfo(context.getCodewordCount() + restCount);
                                if (((SymbolInfo) context.symbolInfo).dataCapacity - context.getCodewordCount() >= 3) {
                                    context.updateSymbolInfo(context.getCodewordCount() + encodedInput.length());
                                    end = false;
                                }
                            }

                            if (end) {
                                context.symbolInfo = null;
                                context.pos -= restCount;
                            } else {
                                ((StringBuilder) context.codewords).append(encodedInput);
                            }
                        }
                    }
                } finally {
                    context.newEncoding = 0;
                }
                return;
            case 0:
                break;
        }
        int startPos = context.pos;
        int n = context.message.length();
        int digitCount = 0;
        if (startPos < n) {

            char c = context.message.charAt(startPos);
            boolean isDigit = (c >= 48 && c <= 57);
            while (isDigit && startPos < n) {
                digitCount++;
                startPos++;
                if (startPos < n) {

                    c = context.message.charAt(startPos);
                    isDigit = (c >= 48 && c <= 57);
                }
            }
        }
        if (digitCount >= 2) {
            char charAt = context.message.charAt(context.pos);
            char c = context.message.charAt(context.pos + 1);
            if ((charAt >= 48 && charAt <= 57) && ((c >= 48 && c <= 57))) {
                charAt -= 48;
                context.writeCodeword((char) StringUtils.sumInts(c, -48, charAt * 10, 130));
                context.pos += 2;
            } else {
                throw new IllegalArgumentException("not digits: " + charAt + c);
            }
        } else {
            int c = context.getCurrentChar();
            int mode = m_2.J(context.pos, getModeCode(), context.message);

            if (mode != getModeCode()) {
                switch (mode) {
                    case 1:
                        context.writeCodeword('æ');
                        context.newEncoding = 1;
                        break;
                    case 2:
                        context.writeCodeword('ï');
                        context.newEncoding = 2;
                        break;
                    case 3:
                        context.writeCodeword('î');
                        context.newEncoding = 3;
                        break;
                    case 4:
                        context.writeCodeword('ð');
                        context.newEncoding = 4;
                        break;
                    case 5:
                        context.writeCodeword('ç');
                        context.newEncoding = 5;
                        break;
                    default:
                        throw new IllegalStateException("Illegal mode: ".concat(String.valueOf(mode)));
                }
            } else {
                if (m_2.y((char) c)) {
                    context.writeCodeword('ë');
                    c -= 128;
                    context.writeCodeword((char) (c + 1));
                    context.pos += 1;
                } else {
                    context.writeCodeword((char) (c + 1));
                    context.pos += 1;
                }

            }
        }
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    public static String decodeQuad(StringBuilder buffer) {
        int cursor = buffer.length() - 0;
        if (cursor == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int value = buffer.charAt(0) << 18;
        value += (cursor >= 2 ? buffer.charAt(1) : '\u0000') << 12;
        value += (cursor >= 3 ? buffer.charAt(2) : '\u0000') << 6;
        value += (cursor >= 4 ? buffer.charAt(3) : '\u0000') << 0;

        char first = (char) (value >> 16 & 255);
        char second = (char) (value >> 8 & 255);
        char third = (char) (value >> 0 & 255);

        StringBuilder buffer1 = new StringBuilder(3);
        buffer1.append(first);
        if (cursor >= 2) {
            buffer1.append(second);
        }
        if (cursor >= 3) {
            buffer1.append(third);
        }
        return buffer1.toString();
    }

    public int getModeCode() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                return 4;
        }
    }
}
