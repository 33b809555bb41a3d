/*
 * Adds nothing to f0: its one constructor passes the context and attribute set straight through.
 */
package it.syberel.centriestetici;

import a.b.g.f0;

import android.content.Context;
import android.util.AttributeSet;

public class MyTextViewLatoRegular extends f0 {

	public MyTextViewLatoRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
