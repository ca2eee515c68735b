package unnamed;

/** A shape model of an animation, which makes the renderer that draws it. */
public interface ContentModel {

    Content createRenderer(AnimationDrawable animationDrawable, ParseContext parseContext);
}
