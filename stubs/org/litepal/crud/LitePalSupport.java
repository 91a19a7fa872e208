// Stand-in for the LitePal library (org.litepal), written for this project: the base class of the
// stored models. The project's code calls no method on it; LitePal maps the subclasses' fields.
package org.litepal.crud;

public class LitePalSupport {
}
