/*
 * Empty package-private class with no fields or methods.
 */
package th.co.zaltefen.aisfibre.utils;

class ReservedPlaceholder {
}
