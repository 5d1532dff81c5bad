package com.welrador.IA;

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
public class GenericFileProvider extends A.k_2
{}
