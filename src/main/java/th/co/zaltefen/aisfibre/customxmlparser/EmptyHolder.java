/*
 * Declares a package-private class with no fields or methods.
 */
package th.co.zaltefen.aisfibre.customxmlparser;

class EmptyHolder {

}
