/*
 * Converts between raw bytes and Base64 text in the standard alphabet with '=' padding, using two
 * static lookup tables built once when the class loads. Encode turns every 3 input bytes into 4
 * alphabet bytes and pads the last group. The two Decode overloads, one for a String and one for
 * ASCII bytes, size their output from the trailing '=' signs, decode each full group except the
 * last in a loop, then decode the last group by its padding case.
 */
package com.tordera.certificateAuthority.endUser.libraries.signJava;

public class EndUserBASE64Converter {
    private static final byte[] encodingTable = {
            (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F',
            (byte)'G', (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L',
            (byte)'M', (byte)'N', (byte)'O', (byte)'P', (byte)'Q', (byte)'R',
            (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X',
            (byte)'Y', (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d',
            (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i', (byte)'j',
            (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p',
            (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v',
            (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1',
            (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
            (byte)'8', (byte)'9', (byte)'+', (byte)'/' };

    /**
     * Maps an ASCII code back to its 6-bit value. Codes outside the alphabet, '=' included, stay
     * 0, and a code of 128 or above falls outside the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final byte[] decodingTable;

    static
    {
        decodingTable = new byte[128];

        for (int i = (int)'A'; i <= (int)'Z'; i++)
            decodingTable[i] = (byte)(i - (int)'A');

        for (int i = (int)'a'; i <= (int)'z'; i++)
            decodingTable[i] = (byte)(i - (int)'a' + 26);

        for (int i = (int)'0'; i <= (int)'9'; i++)
            decodingTable[i] = (byte)(i - (int)'0' + 52);

        decodingTable[(int)'+'] = 62;
        decodingTable[(int)'/'] = 63;
    }

    public static byte[] Decode(String str)
    {
        // Output size comes from the padding. "TQ==" has '=' second to last, giving (4/4-1)*3+1 =
        // 1 byte; "TWE=" has it only last, giving 2; "TWFu" gives 3. The length is expected to be
        // a multiple of 4, and fewer than two characters makes charAt throw.
        byte[] bytes = new byte[
                str.charAt(str.length() - 2) == '=' ?
                        (str.length() / 4 - 1) * 3 + 1 :
                        str.charAt(str.length() - 1) == '=' ?
                                (str.length() / 4 - 1) * 3 + 2 :
                                str.length() / 4 * 3
        ];

        byte b1, b2, b3, b4;
        int i = 0, j = 0;
        // Stops before the last four characters, so the loop only handles groups that cannot be
        // padded; the final group is decoded below. For a 4-character input the loop does not run.
        for ( ; i < str.length() - 4; i += 4, j += 3)
        {
            b1 = decodingTable[str.charAt(i)];
            b2 = decodingTable[str.charAt(i + 1)];
            b3 = decodingTable[str.charAt(i + 2)];
            b4 = decodingTable[str.charAt(i + 3)];

            // Rebuilds three bytes from four 6-bit values; the byte casts drop bits shifted above
            // bit 7.
            bytes[j] = (byte)(b1 << 2 | b2 >> 4);
            bytes[j + 1] = (byte)(b2 << 4 | b3 >> 2);
            bytes[j + 2] = (byte)(b4 | b3 << 6);
        }

        // Two '=' signs: the last group yields one byte from its first two characters.
        if (str.charAt(str.length() - 2) == '=')
        {
            b1 = decodingTable[str.charAt(str.length() - 4)];
            b2 = decodingTable[str.charAt(str.length() - 3)];

            bytes[bytes.length - 1] = (byte)(b1 << 2 | b2 >> 4);
        }
        else if (str.charAt(str.length() - 1) == '=')
        {
            // One '=': the last group yields two bytes from its first three characters.
            b1 = decodingTable[str.charAt(str.length() - 4)];
            b2 = decodingTable[str.charAt(str.length() - 3)];
            b3 = decodingTable[str.charAt(str.length() - 2)];

            bytes[bytes.length - 2] = (byte)(b1 << 2 | b2 >> 4);
            bytes[bytes.length - 1] = (byte)(b2 << 4 | b3 >> 2);
        }
        else
        {
            b1 = decodingTable[str.charAt(str.length() - 4)];
            b2 = decodingTable[str.charAt(str.length() - 3)];
            b3 = decodingTable[str.charAt(str.length() - 2)];
            b4 = decodingTable[str.charAt(str.length() - 1)];

            bytes[bytes.length - 3] = (byte)(b1 << 2 | b2 >> 4);
            bytes[bytes.length - 2] = (byte)(b2 << 4 | b3 >> 2);
            bytes[bytes.length - 1] = (byte)(b4 | b3 << 6);
        }

        return bytes;
    }


    /**
     * Same algorithm as the String overload, reading ASCII codes with 61 as '='. A byte above 127
     * is negative in Java, so its table lookup throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] Decode(byte[] bytes)
    {
        byte[] out = new byte[
                bytes[bytes.length - 2] == 61 ? // =
                        (bytes.length / 4 - 1) * 3 + 1 :
                        bytes[bytes.length - 1] == 61 ?
                                (bytes.length / 4 - 1) * 3 + 2 :
                                bytes.length / 4 * 3
                ];

        byte b1, b2, b3, b4;
        int i = 0, j = 0;
        for ( ; i < bytes.length - 4; i += 4, j += 3)
        {
            b1 = decodingTable[bytes[i]];
            b2 = decodingTable[bytes[i + 1]];
            b3 = decodingTable[bytes[i + 2]];
            b4 = decodingTable[bytes[i + 3]];

            out[j] = (byte)(b1 << 2 | b2 >> 4);
            out[j + 1] = (byte)(b2 << 4 | b3 >> 2);
            out[j + 2] = (byte)(b4 | b3 << 6);
        }

        if (bytes[bytes.length - 2] == 61) // =
        {
            b1 = decodingTable[bytes[bytes.length - 4]];
            b2 = decodingTable[bytes[bytes.length - 3]];

            out[out.length - 1] = (byte)(b1 << 2 | b2 >> 4);
        }
        else if (bytes[bytes.length - 1] == 61)
        {
            b1 = decodingTable[bytes[bytes.length - 4]];
            b2 = decodingTable[bytes[bytes.length - 3]];
            b3 = decodingTable[bytes[bytes.length - 2]];

            out[out.length - 2] = (byte)(b1 << 2 | b2 >> 4);
            out[out.length - 1] = (byte)(b2 << 4 | b3 >> 2);
        }
        else
        {
            b1 = decodingTable[bytes[bytes.length - 4]];
            b2 = decodingTable[bytes[bytes.length - 3]];
            b3 = decodingTable[bytes[bytes.length - 2]];
            b4 = decodingTable[bytes[bytes.length - 1]];

            out[out.length - 3] = (byte)(b1 << 2 | b2 >> 4);
            out[out.length - 2] = (byte)(b2 << 4 | b3 >> 2);
            out[out.length - 1] = (byte)(b4 | b3 << 6);
        }

        return out;
    }

    public static byte[] Encode(byte[] data)
    {
        // Input length rounded down to whole 3-byte groups. The loop encodes only these, and the
        // switch handles the 1 or 2 leftover bytes.
        int dataLen = data.length / 3 * 3;
        // Four output bytes for each started group of three: 5 input bytes give (5/3+1)*4 = 8. An
        // empty array gives an empty result, because the switch matches no case.
        byte[] out = new byte[data.length % 3 == 0 ? (data.length * 4 / 3) : (data.length / 3 + 1) * 4];

        int i = 0, j = 0;
        int b1, b2, b3;
        for ( ; i < dataLen; i += 3, j += 4)
        {
            // The 0xff mask turns the signed byte into 0..255, so shifts cannot carry sign bits
            // into the 6-bit index.
            b1 = data[i] & 0xff;
            b2 = data[i + 1] & 0xff;
            b3 = data[i + 2] & 0xff;

            // For "Man" (77, 97, 110): 77>>>2 = 19 gives 'T'; (77<<4 | 97>>>4) & 0x3f = 22 gives
            // 'W'; (97<<2 | 110>>>6) & 0x3f = 5 gives 'F'; 110 & 0x3f = 46 gives 'u', so the
            // output is "TWFu".
            out[j] = encodingTable[(b1 >>> 2) & 0x3f];
            out[j + 1] = encodingTable[((b1 << 4) | (b2 >>> 4)) & 0x3f];
            out[j + 2] = encodingTable[((b2 << 2) | (b3 >>> 6)) & 0x3f];
            out[j + 3] = encodingTable[b3 & 0x3f];
        }

        switch (data.length % 3)
        {
            // One leftover byte gives two digits and two '=' signs, so "M" (77) encodes as "TQ==".
            case 1:
                b1 = data[data.length - 1] & 0xff;
                out[out.length - 4] = encodingTable[(b1 >>> 2) & 0x3f];
                out[out.length - 3] = encodingTable[(b1 << 4) & 0x3f];
                out[out.length - 2] = (byte)'=';
                out[out.length - 1] = (byte)'=';
                break;

            case 2:
                b1 = data[data.length - 2] & 0xff;
                b2 = data[data.length - 1] & 0xff;
                out[out.length - 4] = encodingTable[(b1 >>> 2) & 0x3f];
                out[out.length - 3] = encodingTable[((b1 << 4) | (b2 >>> 4)) & 0x3f];
                out[out.length - 2] = encodingTable[(b2 << 2) & 0x3f];
                out[out.length - 1] = (byte)'=';
                break;
        }

        return out;
    }
}
