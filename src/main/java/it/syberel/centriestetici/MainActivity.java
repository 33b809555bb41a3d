package it.syberel.centriestetici;

import a.b.c.h_2;

/**
 * The launcher screen, which back from NotificationActivity opens.
 */
public class MainActivity extends h_2 {
}
