/*
 * Packs values big-endian into a fixed-size byte array at a moving write position. Each write
 * method returns this for chaining, and checksum adds all bytes as signed values. Every member,
 * including the constructor and allocate, is private, so only code inside the class can use it.
 */
package com.dorvitia.mypay.dhm;

public final class ByteWriter
{

	/**
	 * 将长整型转换成字节数据
	 */
	private static byte[] longToBytes(long d)
	{
		return new byte[] { (byte) ((d >> 56) & 0xFF), (byte) ((d >> 48) & 0xFF), (byte) ((d >> 40) & 0xFF),
				(byte) ((d >> 32) & 0xFF), (byte) ((d >> 24) & 0xFF), (byte) ((d >> 16) & 0xFF),
				(byte) ((d >> 8) & 0xFF), (byte) (d & 0xFF) };
	}

	/**
	 * 将短整型转换成字节数据
	 */
	private static byte[] shortToBytes(short d)
	{
		// High byte first: 0x1234 becomes {0x12, 0x34}.
		return new byte[] { (byte) (d >> 8), (byte) d };
	}

	/**
	 * 将整型转换成字节数据
	 */
	private static byte[] intToBytes(int value)
	{
		int v = value;
		// Unsigned versus signed shift makes no difference here, since the byte cast keeps only
		// the low 8 bits.
		byte b1 = (byte) (v >>> 24);
		byte b2 = (byte) (v >> 16);
		byte b3 = (byte) (v >> 8);
		byte b4 = (byte) v;
		return new byte[] { b1, b2, b3, b4 };
	}

	private byte[] buffer;

	private int position;

	private ByteWriter(int size)
	{
		buffer = new byte[size];
		position = 0;
	}

	private static ByteWriter allocate(int size)
	{
		return new ByteWriter(size);
	}

	private int checksum()
	{
		int sum = 0;
		// The sum covers the whole buffer, including unwritten zero bytes; for example, 0x7F and
		// 0x80 add to 127 + -128 = -1.
		for (int i = 0; i < buffer.length; i++)
		{
			sum += buffer[i];
		}

		return sum;
	}

	private ByteWriter writeByte(byte value)
	{
		writeBytes(new byte[] { value });
		return this;
	}

	private ByteWriter writeBytes(byte[] data)
	{
		for (byte i = 0; i < data.length; ++i)
		{
			// Writing past the end throws ArrayIndexOutOfBoundsException before position advances.
			buffer[position + i] = data[i];
		}

		position += data.length;

		return this;
	}

	private ByteWriter writeInt(int value)
	{
		writeBytes(intToBytes(value));
		return this;
	}

	private ByteWriter writeLong(long value)
	{
		writeBytes(longToBytes(value));
		return this;
	}

	private ByteWriter writeShort(short value)
	{
		writeBytes(shortToBytes(value));
		return this;
	}
}
