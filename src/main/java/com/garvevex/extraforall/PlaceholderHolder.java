package com.garvevex.extraforall;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class PlaceholderHolder { }
