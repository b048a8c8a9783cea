package com.quatetix.Utility;

import java.math.BigDecimal;
import java.util.Locale;

public class CurrencyHandler {

	/**
	 * Rounds the amount half-up to the given number of decimal places.
	 * NaN is returned as it is and positive infinity is returned as 0.
	 * 
	 * @param amount
	 * @param places
	 * @return the rounded amount
	 */

	public static Double round(double amount, int places) {

		// First we check for NaN
		if (amount == Double.NaN) {
			return Double.NaN;
		}
		String dbl = String.valueOf(amount);
		if (dbl.equals("NaN")) {
			return amount;
		}

		if (dbl.equals("Infinity")) {
			return 0d;
		}

		BigDecimal bd = new BigDecimal(dbl);
		bd.setScale(12, BigDecimal.ROUND_HALF_UP);
		BigDecimal new_bd = new BigDecimal(bd.toString());
		new_bd = new_bd.setScale(places, BigDecimal.ROUND_HALF_UP);
		return new_bd.doubleValue();
	}

	/***
	 * This function will round to Malaysian currency amount (5 cents).
	 * 
	 * Call "round" to get the amount to a 2 Decimal-place format to indicate a
	 * currency value, then check the last (cent) digit of the value. A cent
	 * digit of 0 to 2 is dropped (Ex.) 100.22 -> 100.20. A cent digit of 3, 4,
	 * 6 or 7 becomes 5 (Ex.) 103.33 -> 103.35, 103.37 -> 103.35. A cent digit
	 * of 8 or 9 is rounded up to the next ten cents (Ex.) 120.78 -> 120.80.
	 * 
	 * @param amount
	 * @return the rounded currency amount
	 */
	public static Double roundCurrency(double amount) {
		double roundedAmount = round(amount, 2);
		double myrRounded = 0d;
		if ((roundedAmount % 1) == 0) {
			return roundedAmount;
		}
		String strValue = String.format(Locale.ROOT, "%.2f", roundedAmount);
		String lastDecimal = String.valueOf(strValue
				.charAt(strValue.length() - 1));
		System.out.println("Rounded Amount :" + roundedAmount
				+ "Last Decimal :" + lastDecimal);
		try {
			int lastDecimalInt = Integer.parseInt(lastDecimal);
			switch (lastDecimalInt) {
			case 0:
			case 1:
			case 2:
				myrRounded = round(roundedAmount - Math.signum(roundedAmount)
						* (Double.valueOf(lastDecimalInt) / 100d), 2);
				break;
			case 3:
			case 4:
			case 6:
			case 7:
				myrRounded = roundedAmount - Math.signum(roundedAmount)
						* (Double.valueOf(lastDecimalInt) / 100d);
				System.out.println("MYR ROUNDED :" + myrRounded + " Last Int :"
						+ lastDecimalInt + " Divided :"
						+ (Double.valueOf(lastDecimalInt) / 100d));
				myrRounded = round(myrRounded + Math.signum(roundedAmount)
						* 0.05, 2);
				break;
			case 8:
			case 9:
				myrRounded = Math.signum(roundedAmount)
						* Math.ceil(Math.abs(roundedAmount) * 10.0) / 10.0;
				break;
			default:
				myrRounded = roundedAmount;
			}
		} catch (Exception ex) {
			myrRounded = roundedAmount;
		}
		System.out.println(myrRounded);
		return myrRounded;
	}

}
